/*
 * Binds main-menu cards, each carrying a Screen mode, title, extra info and a drawable thumbnail.
 * A tap on the card or its thumbnail goes to a MenuItemClickListener that calls back into this
 * adapter. The open methods each start one activity from the adapter's context. They are
 * package-private so the listener in the same package can reach them. A failed start is reported
 * as a toast instead of being thrown.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.Glide;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.adapter.CardRecyclerAdapter;
import pl.melrito.railsmobile.coreprovider.adapter.CardViewHolder;
import pl.melrito.railsmobile.coreprovider.dto.MenuItem;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.activities.BtcDocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.BtcListActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.R7DocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.R7ListActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.R7LocomotiveDocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.types.Screen;

public class MenuItemAdapter extends CardRecyclerAdapter<MenuItem<Screen>> {

    public MenuItemAdapter(Context context, List<MenuItem<Screen>> items) {
        super(context, items);
    }

    @Override
    public void bindItem(CardViewHolder holder, final MenuItem<Screen> item){
        holder.title.setText(item.getTitle());
        holder.additionalInfo.setText(item.getAdditionalInfo());

        // The thumbnail is an int resource id boxed to Integer, which makes Glide load it as an
        // Android resource rather than a path.
        Glide.with(context).load(Integer.valueOf(item.getThumbnail())).into(holder.thumbnail);

        // One listener serves both the thumbnail and the whole card, so either tap runs the same
        // navigation for this item.
        MenuItemClickListener menuItemClickListener = new MenuItemClickListener(this, item);
        holder.thumbnail.setOnClickListener(menuItemClickListener);

        holder.itemView.setOnClickListener(menuItemClickListener);
    }

    /**
     * Starts the R7 document wizard; any exception from startActivity shows its message as a toast
     * and is printed, so the menu stays open.
     */
    final void openR7Document() {
        try {
            Intent intent = new Intent(context, R7DocumentWizardActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Starts the R7 locomotive document wizard, with the same toast-and-print handling of
     * failures.
     */
    final void openR7LocomotiveDocument() {
        try {
            Intent intent = new Intent(context, R7LocomotiveDocumentWizardActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Opens the R7 document list, reporting failures as a toast.
     */
    final void openR7List() {
        try {
            Intent intent = new Intent(context, R7ListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Starts the BTC document wizard, reporting failures as a toast.
     */
    final void openBtcDocument() {
        try {
            Intent intent = new Intent(context, BtcDocumentWizardActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Opens the BTC list, reporting failures as a toast.
     */
    final void openBtcList() {
        try {
            Intent intent = new Intent(context, BtcListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

}
