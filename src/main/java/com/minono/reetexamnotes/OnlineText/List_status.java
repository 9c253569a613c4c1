/*
 * Data holder for one status string, built through the empty constructor and filled through
 * setStatus or the one-argument constructor.
 */
package com.minono.reetexamnotes.OnlineText;

public class List_status {
    String Status;

    public List_status()
    {

    }

    public List_status( String status) {

        Status = status;
    }


    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
