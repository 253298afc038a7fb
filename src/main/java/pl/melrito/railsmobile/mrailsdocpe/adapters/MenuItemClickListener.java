/*
 * Routes a tap on a menu card to the adapter method for the item's Screen mode, or restarts the
 * app for Exit.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.dto.MenuItem;
import pl.melrito.railsmobile.coreprovider.util.AppRestarter;
import pl.melrito.railsmobile.mrailsdocpe.types.Screen;

class MenuItemClickListener implements View.OnClickListener {

    final MenuItemAdapter adapter;
    final MenuItem item;

    MenuItemClickListener(MenuItemAdapter adapter, MenuItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The raw MenuItem returns its mode as Object, so it is cast to Screen; a non-Screen mode
        // throws ClassCastException and a null mode throws NullPointerException in the enum
        // switch.
        switch ((Screen)item.getMode()) {
            case R7Document:
                adapter.openR7Document();
                break;
            case R7LocomotiveDocument:
                adapter.openR7LocomotiveDocument();
                break;
            case R7List:
                adapter.openR7List();
                break;
            case BtcDocument:
                adapter.openBtcDocument();
                break;
            case BtcList:
                adapter.openBtcList();
                break;
            // Exit restarts the app through AppRestarter, using the adapter's context.
            case Exit:
                AppRestarter.restartApp(adapter.context);
                break;
            // Screen values without a case do nothing on tap.
            default:
                break;
        }
    }

}
