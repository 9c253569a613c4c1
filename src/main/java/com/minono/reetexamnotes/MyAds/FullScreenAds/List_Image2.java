/*
 * Holds one slider image URL string, which Adpter_slider reads through getImage for each page;
 * either constructor or setImage can fill it.
 */
package com.minono.reetexamnotes.MyAds.FullScreenAds;

public class List_Image2 {
    String Image;

    /**
     * Required by DataSnapshot.getValue(List_Image2.class), which builds instances reflectively.
     */
    public List_Image2()
    {

    }

    public List_Image2(String image) {

        Image = image;
    }


    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
