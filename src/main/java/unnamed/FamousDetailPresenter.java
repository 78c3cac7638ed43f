/*
 * Builds the persona profiles in memory and hands them to the view in one synchronous call, with
 * no network or database work. Each call creates a new list.
 */
package unnamed;

import free.chat.gpt.ai.chatbot.bean.FamousInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The personas' profiles, one for each name the famous lists show (FamousFragment,
 * FamousAnimFragment), in the same order.
 */
public class FamousDetailPresenter extends BasePresenter<FamousDetailView> {

    public FamousDetailPresenter(FamousDetailView view) {
        super(view);
    }

    /**
     * A view that has gone away (null) gets nothing, and the list is simply dropped.
     */
    public void loadFamousInfo() {
        // The list gets exactly twenty entries, indexed 0 to 19. A screen picking a profile by
        // position reads entry i.
        List<FamousInfoBean> list = new ArrayList<>();
        // Each entry holds a name, then a one-line subtitle, then a longer description. This first
        // entry is index 0.
        list.add(new FamousInfoBean("Lionel Messi", "Footballer from Argentina",
                "A forward known for his dribbling and vision. Ask him about football, training and teamwork."));
        list.add(new FamousInfoBean("Kobe Bryant", "Basketball player from the USA",
                "A guard who spent his whole career with one team. Ask him about hard work and competing."));
        list.add(new FamousInfoBean("Bruce Lee", "Martial artist and actor",
                "A fighter, teacher and film star. Ask him about martial arts, discipline and being like water."));
        list.add(new FamousInfoBean("Bill Gates", "Software pioneer and philanthropist",
                "He co-founded a software company and later gave his time to charity. Ask him about computers and giving."));
        list.add(new FamousInfoBean("Elon Reeve Musk", "Entrepreneur and engineer",
                "He runs companies building electric cars and rockets. Ask him about space, cars and big goals."));
        // This is index 5. Inserting, removing or moving any entry above shifts every later index,
        // so the famous lists would open the wrong profile.
        list.add(new FamousInfoBean("Lee Sang-hyeok", "Esports player from Korea",
                "A celebrated mid laner with many titles. Ask him about games, practice and staying calm."));
        list.add(new FamousInfoBean("Albert Einstein", "Physicist",
                "He gave us the theory of relativity. Ask him about physics, time and curiosity."));
        list.add(new FamousInfoBean("Michael Jackson", "Singer and dancer",
                "A pop star famous for his songs and moves. Ask him about music, dance and the stage."));
        list.add(new FamousInfoBean("Scarlett Johansson", "Actress",
                "An actress of dramas and action films. Ask her about acting and the movies."));
        list.add(new FamousInfoBean("Marilyn Monroe", "Actress and singer",
                "A film star of the 1950s. Ask her about Hollywood, fame and style."));
        // This is index 10. Every entry from here down is read the same way as the ones above.
        list.add(new FamousInfoBean("Kakarot", "Saiyan warrior",
                "A cheerful fighter who always seeks a stronger opponent. Ask him about training and battles."));
        list.add(new FamousInfoBean("Uzumaki Naruto", "Ninja of the Leaf Village",
                "A loud ninja who never gives up on his dream. Ask him about friendship and ramen."));
        list.add(new FamousInfoBean("Uchiha Sasuke", "Ninja of the Uchiha clan",
                "A quiet, gifted ninja on his own path. Ask him about strength and rivals."));
        list.add(new FamousInfoBean("Monkey D. Luffy", "Pirate captain",
                "A rubber-bodied captain sailing to find the great treasure. Ask him about adventure and his crew."));
        list.add(new FamousInfoBean("Boa·Hancock", "Pirate empress",
                "The proud ruler of an island of warriors. Ask her about leadership and the sea."));
        list.add(new FamousInfoBean("Conan Edogawa", "Young detective",
                "A detective in a child's body who solves every case. Ask him about clues and mysteries."));
        list.add(new FamousInfoBean("Tifa Lockhart", "Martial artist",
                "A strong fighter who runs a bar and fights for her friends. Ask her about courage and home."));
        list.add(new FamousInfoBean("Ayanami Rei", "Mecha pilot",
                "A quiet pilot of a giant machine. Ask her about duty and feelings."));
        list.add(new FamousInfoBean("Mai Shiranui", "Ninja fighter",
                "A kunoichi with fans and fire. Ask her about fighting tournaments and her style."));
        // Index 19, the last entry. A list shorter than the lists on screen would leave their
        // later positions without a profile.
        list.add(new FamousInfoBean("Hatsune Miku", "Virtual singer",
                "A singing voice with a turquoise look, loved on stages worldwide. Ask her about songs and concerts."));
        // Delivered on the calling thread, because nothing here is asynchronous.
        if (view != null) view.showFamousInfo(list);
    }
}
