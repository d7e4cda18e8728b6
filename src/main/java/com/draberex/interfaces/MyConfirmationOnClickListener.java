/*
 * Implementers get one no-argument callback for OK and one for Cancel.
 */
package com.draberex.interfaces;

public interface MyConfirmationOnClickListener {
	public void onOKButtonClick();

	public void onCancelButtonClick();
}
