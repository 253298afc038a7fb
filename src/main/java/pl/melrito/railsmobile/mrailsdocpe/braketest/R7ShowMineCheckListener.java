/*
 * Show-mine switch: switching it on sets workerId to the current user's login, and switching it
 * off sets workerId to null. In either case it searches at once when search-on-change is enabled.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.widget.CompoundButton;

import pl.melrito.railsmobile.coreprovider.settings.UserContext;

class R7ShowMineCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FindR7DocsFragment fragment;

    R7ShowMineCheckListener(FindR7DocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            fragment.searchParams.setWorkerId(UserContext.getCurrentUser().getLogin());
        } else {
            fragment.searchParams.setWorkerId(null);
        }

        if (fragment.searchOnChange) {
            fragment.search();
        }

    }
}
