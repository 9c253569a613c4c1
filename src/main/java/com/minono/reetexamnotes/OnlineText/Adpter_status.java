/*
 * Binds each List_status text into a card row that has copy, share and WhatsApp buttons. The
 * adapter keeps the caller's list by reference, so it shows whatever that list holds when the view
 * is notified or reattached. Each button passes the row's text to one helper: copy_txt puts it on
 * the clipboard, Share opens a chooser, and Share_whatsapp sends it straight to the WhatsApp
 * package. TextToImageConverter draws a string as a one-line bitmap.
 */
package com.minono.reetexamnotes.OnlineText;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minono.reetexamnotes.R;

import java.util.List;

public class Adpter_status extends RecyclerView.Adapter<Adpter_status.ViewHolder> {
    List<List_status> list_statuses;
    /**
     * Used for the clipboard service, toasts and resources; starting activities goes through the
     * tapped view's context instead.
     */
    Context context;

    public Adpter_status(List<List_status> list_statuses, Context context) {
        this.list_statuses = list_statuses;
        this.context = context;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        ImageView btn_copy,bnt_share,btn_whatsapp;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView=itemView.findViewById(R.id.item_text_status);
            btn_copy=itemView.findViewById(R.id.btn_copy);
            bnt_share=itemView.findViewById(R.id.btn_share);
            btn_whatsapp=itemView.findViewById(R.id.btn_whatsapp);

        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //create card layout view
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview_status,parent,false);
        return new Adpter_status.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adpter_status.ViewHolder holder, int position) {

        // Listeners are set again on every bind and capture this position's item, so a recycled
        // row acts on the text it now shows.
        final List_status sts=list_statuses.get(position);
        holder.textView.setText(sts.getStatus());

        holder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                copy_txt(sts.getStatus());
            }
        });

        holder.bnt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share(sts.getStatus(),v);
            }
        });

        holder.btn_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share_whatsapp(sts.getStatus(),v);
            }
        });

    }



    @Override
    public int getItemCount() {
        return list_statuses.size();
    }
    public void copy_txt(String txt)
    {
        ClipboardManager clipboardManager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(txt);
        Toast.makeText(context,"Copy",Toast.LENGTH_SHORT).show();
    }


  public void Share(String txt,View view) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(android.content.Intent.ACTION_SEND);
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,txt);
        sendIntent.setType("text/plain");

        sendIntent = Intent.createChooser(sendIntent,"Send Status to");
        // The view's context is used because starting an activity from a non-Activity context,
        // such as an application context, needs FLAG_ACTIVITY_NEW_TASK.
        view.getContext().startActivity(sendIntent);

    }
    public void Share_whatsapp(String txt,View view) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(android.content.Intent.ACTION_SEND);
        // With the intent tied to com.whatsapp, no chooser appears; if that package is absent,
        // startActivity throws ActivityNotFoundException, which is caught below.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,txt);

        sendIntent.setType("text/plain");
        try {
            view.getContext().startActivity(sendIntent);
        }
        catch (ActivityNotFoundException e)
        {
            Toast.makeText(context, "Whatsapp is not Installed", Toast.LENGTH_SHORT).show();
        }

    }

    public Bitmap TextToImageConverter(String txt)
    {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(20);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float baseline = -textPaint.ascent(); // ascent() is negative
        int width = (int) textPaint.measureText(txt);
        // Height is ascent plus descent: if ascent() returns -19 and descent() returns 5, the text
        // sits on baseline 19 in a bitmap 24 pixels tall, as wide as the measured text.
        int height = (int) (baseline + textPaint.descent());
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // The background fills the whole bitmap first, and the text is then drawn on top in the
        // paint's default color.
        canvas.drawColor(context.getResources().getColor(R.color.colorPrimaryDark));
        canvas.drawText(txt, 0, baseline, textPaint);
        return image;
    }


}
