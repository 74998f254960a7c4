package dallador.android.library.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments that host child fragments.
 */
public class NestedFragment extends Fragment {
}
