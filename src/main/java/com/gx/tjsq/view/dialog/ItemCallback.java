/*
 * Invoked when the user taps an option row or the option sheet's bottom button.
 */
package com.gx.tjsq.view.dialog;

public interface ItemCallback {

    public void onSelected();

}
