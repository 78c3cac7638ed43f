/*
 * Holds one art entry (an int cover, a title, text, a number string and two example strings) and
 * lets it cross Android process or component boundaries as a Parcelable. writeToParcel and
 * readFromParcel handle the six fields in one fixed order, and CREATOR rebuilds an instance
 * through the Parcel constructor, which calls readFromParcel. The four-argument constructor leaves
 * both examples null, and the six-argument one sets every field.
 */
package free.chat.gpt.ai.chatbot.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ArtImgBean implements Parcelable {
    private int artCover;
    private String artTitle;
    private String artDoc;
    private String artNum;
    /**
     * example1 and example2 are set only by the six-argument constructor or their setters, so
     * beans built with the four-argument constructor return null from both getters.
     */
    private String example1;
    private String example2;

    public ArtImgBean(int artCover, String artTitle, String artDoc, String artNum) {
        this.artCover = artCover;
        this.artTitle = artTitle;
        this.artDoc = artDoc;
        this.artNum = artNum;
    }

    public int getArtCover() {
        return artCover;
    }

    public String getArtDoc() {
        return artDoc;
    }

    public String getArtNum() {
        return artNum;
    }

    public String getArtTitle() {
        return artTitle;
    }

    public String getExample1() {
        return example1;
    }

    public String getExample2() {
        return example2;
    }

    /**
     * 将数据从序列化容器里面读出来
     */
    public void readFromParcel(Parcel reply) {
        // Fields are read in exactly the order writeToParcel writes them (int, then five strings).
        // Adding, removing or reordering a field on one side without the other shifts every later
        // value.
        artCover = reply.readInt();
        artTitle = reply.readString();
        artDoc = reply.readString();
        artNum = reply.readString();
        example1 = reply.readString();
        example2 = reply.readString();
    }

    public void setArtCover(int artCover) {
        this.artCover = artCover;
    }

    public void setArtDoc(String artDoc) {
        this.artDoc = artDoc;
    }

    public void setArtNum(String artNum) {
        this.artNum = artNum;
    }

    public void setArtTitle(String artTitle) {
        this.artTitle = artTitle;
    }

    public void setExample1(String example1) {
        this.example1 = example1;
    }

    public void setExample2(String example2) {
        this.example2 = example2;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as a null marker and comes back as null from readString, so
        // beans with unset examples round-trip unchanged.
        dest.writeInt(artCover);
        dest.writeString(artTitle);
        dest.writeString(artDoc);
        dest.writeString(artNum);
        dest.writeString(example1);
        dest.writeString(example2);
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ArtImgBean> CREATOR = new Parcelable.Creator<ArtImgBean>() {
        public ArtImgBean createFromParcel(Parcel source) {
            return new ArtImgBean(source);
        }

        public ArtImgBean[] newArray(int size) {
            return new ArtImgBean[size];
        }
    };

    public ArtImgBean(int cover,
                      String title,
                      String doc,
                      String num,
                      String example1,
                      String example2) {
        this.artCover = cover;
        this.artTitle = title;
        this.artDoc = doc;
        this.artNum = num;
        this.example1 = example1;
        this.example2 = example2;
    }

    /**
     * Used by CREATOR. It fills the bean entirely from the parcel's current read position.
     */
    public ArtImgBean(Parcel source) {
        readFromParcel(source);
    }
}
