/*
 * Binds one consent setting and its adapter to a view click, so the static holder handler learns
 * which item was tapped.
 */
package consent;

import android.view.View;

import de.elnonix.consent.domain.ConsentItemSetting;
import de.elnonix.consent.ui.ConsentItemsAdapter;

public final class ConsentItemClickListener implements View.OnClickListener {
    public final ConsentItemsAdapter adapter;
    public final ConsentItemSetting setting;

    public ConsentItemClickListener(ConsentItemSetting setting, ConsentItemsAdapter adapter) {
        this.adapter = adapter;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        // Hands over the captured adapter and setting plus the clicked view; this listener does no
        // checks of its own.
        ConsentItemsAdapter.ItemHolder.onPartnersClick(this.adapter, this.setting, view);
    }
}
