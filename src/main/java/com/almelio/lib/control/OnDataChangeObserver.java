package com.almelio.lib.control;

public interface OnDataChangeObserver {

    /**
     * notify a data change event using supply key
     *
     * @param key
     * @param data
     */
    void onDataChanged(IssueKey key, Object data);

}
