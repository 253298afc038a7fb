package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.support.v4.app.Fragment;

/**
 * Base of the library's fragments: a support-library fragment, whose lifecycle hooks (onCreate,
 * onViewCreated, onStart, onActivityResult) subclasses override.
 */
public class BaseFragment extends Fragment {
}
