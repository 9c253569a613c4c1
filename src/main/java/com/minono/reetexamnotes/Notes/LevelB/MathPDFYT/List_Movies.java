/*
 * One video entry: T is the title that is shown and searched, and L goes into thumbnail URLs and
 * is the video that gets played.
 */
package com.minono.reetexamnotes.Notes.LevelB.MathPDFYT;

public class List_Movies {
    String T;
    String L;

    public List_Movies() {
    }

    public List_Movies(String t,String l) {
        T = t;
        L =l;
    }

    public String getT() {
        return T;
    }

    public void setT(String t) {
        T = t;
    }

    public String getL() {
        return L;
    }

    public void setL(String l) {
        L = l;
    }
}
