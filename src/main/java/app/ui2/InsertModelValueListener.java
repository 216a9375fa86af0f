/*
 * Value listener for InsertModelValueSheet that keeps a reference to its owning product form.
 */
package app.ui2;

import app.invoice.sheets.InsertModelValueSheet;

public final class InsertModelValueListener implements InsertModelValueSheet.ValueListener
{
	public final ProductFormBase form;

	public InsertModelValueListener(ProductFormBase owner) {
		this.form = owner;
	}
}
