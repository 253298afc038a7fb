/*
 * Handles a task-type pick by looking the item up in the given adapter by position. It stores the
 * description under taskTypeName and the code, converted with String.valueOf, under taskType in
 * the step-one page data, then tells the page its data changed.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;
import android.widget.AdapterView;

import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.mrailsdocpe.types.CrossingType;

class TaskTypeItemClickListener implements AdapterView.OnItemClickListener {
    final R7DocumentStep1Fragment owner;
    final ArrayBaseAdapter adapter;

    TaskTypeItemClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment, ArrayBaseAdapter arrayBaseAdapter) {
        this.owner = r7DocumentStep1Fragment;
        this.adapter = arrayBaseAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the adapter passed in, so that adapter must hold the same items, in
        // the same order, as the list that was clicked. For example, a type with code 3 is stored
        // as "3".
        CrossingType crossingType = (CrossingType) adapter.getItem(position);
        owner.page.getData().putString("taskTypeName", crossingType.getDescription());
        owner.page.getData().putString("taskType", String.valueOf(crossingType.getCode()));
        owner.page.notifyDataChanged();
    }
}
