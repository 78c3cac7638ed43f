package free.chat.gpt.ai.chatbot.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * createFragment returns the stored instance at that position, and the page count follows the list
 * size.
 */
public class ViewPage2ContentAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * The constructor is protected, so only subclasses can create this adapter. The pages are
     * children of the given host fragment.
     */
    protected ViewPage2ContentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }
}
