/*
 * A callback that receives a comment string when a dialog's positive action fires.
 */
package com.app.amento.holybloodhealthservices.Interface;

public interface DialogInteractionListener {
    void onPositiveClick(String comment);
}
