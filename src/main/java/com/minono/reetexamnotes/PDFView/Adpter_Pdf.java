/*
 * Shows each PDF_Items entry as a row with its title and URL text, and reports row taps to a
 * listener by adapter position. The click listener is captured when each holder is created, so
 * setOnItemClickListener has to be called before the RecyclerView starts creating rows. A later
 * call does not reach holders that already exist.
 */
package com.minono.reetexamnotes.PDFView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minono.reetexamnotes.R;

import java.util.List;

public class Adpter_Pdf extends RecyclerView.Adapter<Adpter_Pdf.ViewHolder> {

    List<PDF_Items> pdf_items;
    Context context;

    public Adpter_Pdf(List<PDF_Items> pdf_items, Context context) {
        this.pdf_items = pdf_items;
        this.context = context;
    }

    public interface OnItemClickListner{
        void onItemClick(int position);
    }
    public interface OnItemLongClickListner{
        void onItemLongClick(int position);
    }


    /**
     * Both fields are read only in onCreateViewHolder, where they are handed to each new holder.
     */
    private OnItemClickListner mlistner;
    private OnItemLongClickListner mlonglistner;
    public void setOnItemClickListener(OnItemClickListner listner){
        mlistner=listner;
    }
    public void setOnItemLOngClickListener(OnItemLongClickListner longlistner){
        mlonglistner=longlistner;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView pdftitle,pdfurl;
        LinearLayout pdflinearLayout;

        public ViewHolder(@NonNull View itemView,final OnItemClickListner listner,OnItemLongClickListner longListener) {
            super(itemView);
            pdftitle=itemView.findViewById(R.id.pdf_item_title);
            pdfurl=itemView.findViewById(R.id.pdf_item_url);
            pdflinearLayout=itemView.findViewById(R.id.pdf_item_layout);
            pdflinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than bind time, so it follows the
                    // row after the data shifts.
                    listner.onItemClick(getAdapterPosition());
                }
            });

        }
    }
    @NonNull
    @Override
    public Adpter_Pdf.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recylearview_pdf,parent,false);
        return new ViewHolder(view,mlistner,mlonglistner);
    }

    @Override
    public void onBindViewHolder(@NonNull Adpter_Pdf.ViewHolder holder, int position) {

        PDF_Items pdfItems=pdf_items.get(position);
        // Binding only sets text, so a recycled row needs nothing reset; its click path stays as
        // it was set at creation.
        holder.pdftitle.setText(pdfItems.getPdftitle());
        holder.pdfurl.setText(pdfItems.getPdfurl());

    }

    @Override
    public int getItemCount() {
        return pdf_items.size();
    }


}
