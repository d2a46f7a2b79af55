/*
 * Forwards a view click to one of two dialog handlers. The kind fixed at construction picks the
 * handler, and the stored Object is cast to that handler's dialog type on every click.
 */
package garvidor.companyapp.training.Component;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
	// selects which dialog handles the click: 0 = Dialog_Description, otherwise Dialog_CustomWebinar
	public final int kind;
	public final Object target;

	public ClickDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				Dialog_Description.onSubmitClick((Dialog_Description) target, view);
				return;
			default:
				// Any kind other than 0 lands here, so the target must be a Dialog_CustomWebinar
				// or the cast throws ClassCastException when the click happens.
				Global.onWebinarSubmitClick((Dialog_CustomWebinar) target, view);
				return;
		}
	}
}
