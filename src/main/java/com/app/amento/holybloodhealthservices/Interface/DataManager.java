/*
 * Two loading entry points, one from the server with a refresh flag and one from the database,
 * both reporting through a listener.
 */
package com.app.amento.holybloodhealthservices.Interface;

public interface DataManager {
    void loadDataFromServer(onDataloadlistner listner_pdp, boolean forcerefresh);

    void loadDataFromDataBase(onDataloadlistner listner_pdp);
}
