/*
 * Error kinds passed to the data-load listener's onError, next to the message text.
 */
package com.app.amento.holybloodhealthservices.Utils;

public class Constants {

    public enum Errors {
        APPOINTMENT_FAILED,
        SERVER_ERROR
    }
}
