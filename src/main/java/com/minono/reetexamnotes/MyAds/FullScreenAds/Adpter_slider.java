/*
 * Feeds an auto image slider with one page per List_Image2. The slider sizes itself from getCount,
 * onCreateViewHolder inflates slider_item and caches its slider_image view, and onBindViewHolder
 * has Picasso load that page's URL into the cached view. The list is kept by reference, so pages
 * reflect the caller's list at bind time.
 */
package com.minono.reetexamnotes.MyAds.FullScreenAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minono.reetexamnotes.R;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Slider pages over the caller's list, one image URL per page.
 */
public class Adpter_slider extends SliderViewAdapter<Adpter_slider.SliderAdapterVH> {

    List<List_Image2> list_image2s;
    Context context;
    SliderView sliderView;

    public Adpter_slider(List<List_Image2> list_image2s, Context context, SliderView sliderView) {
        this.list_image2s = list_image2s;
        this.context = context;
        this.sliderView = sliderView;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the slider attaches the inflated page itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false);
        return new SliderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // Position runs from 0 to getCount() minus one, so it indexes the list directly.
        List_Image2 list_image2 = list_image2s.get(position);
        Picasso.get().load(list_image2.getImage()).into(viewHolder.imageView);
    }

    @Override
    public int getCount() {
        // An empty list yields a slider with no pages.
        return list_image2s.size();
    }

    public class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ImageView imageView;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.slider_image);
        }
    }
}
