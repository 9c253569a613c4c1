/*
 * Holds one PDF entry's title and URL strings; both PDF adapters read the two getters to fill each
 * row's text views.
 */
package com.minono.reetexamnotes.PDFView;

public class PDF_Items {
    String Pdftitle;
    String Pdfurl;

    /**
     * Leaves both fields null until the setters run.
     */
    public PDF_Items(){

    }

    public PDF_Items(String pdftitle, String pdfurl) {
        Pdftitle = pdftitle;
        Pdfurl = pdfurl;
    }




    public String getPdftitle() {
        return Pdftitle;
    }

    public void setPdftitle(String pdftitle) {
        Pdftitle = pdftitle;
    }

    public String getPdfurl() {
        return Pdfurl;
    }

    public void setPdfurl(String pdfurl) {
        Pdfurl = pdfurl;
    }
}
