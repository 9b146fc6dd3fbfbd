/*
 * Holds three text fields for a background-screen request, with getters, setters and a toString
 * that prints them for logging.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class ottscreenbgsRequest {

    /**
     * srctype : mainapp or usermgmt
     * displayarea : mobile or web or tab
     */

    private String bgclient;
    /**
     * All three fields are null until set; the setters accept any text and do not check it against
     * the values listed above.
     */
    private String srctype;
    private String displayarea;

    public String getBgclient() {
        return bgclient;
    }

    public String getDisplayarea() {
        return displayarea;
    }

    public String getSrctype() {
        return srctype;
    }

    public void setBgclient(String bgclient) {
        this.bgclient = bgclient;
    }

    public void setDisplayarea(String displayarea) {
        this.displayarea = displayarea;
    }

    public void setSrctype(String srctype) {
        this.srctype = srctype;
    }

    @Override
    public String toString() {
        // Unset fields print as 'null'.
        return "ottscreenbgsRequest{" +
                "bgclient='" + bgclient + '\'' +
                ", srctype='" + srctype + '\'' +
                ", displayarea='" + displayarea + '\'' +
                '}';
    }
}
