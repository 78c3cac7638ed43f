// Stands in for Fragmentation's SupportFragment (me.yokeyword:fragmentation), which no registry serves.
// The app only uses it as the type of the fragments SupportActivity loads, shows and hides.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
