/*
 * Shows each PDF_Items entry as a row with title and URL text plus a download icon. Taps go to one
 * listener, whose second argument names the action: 0 for the row, 1 for the icon. Both click
 * handlers are attached once per holder in its constructor and capture the listener set at that
 * moment, so setOnItemClickListener must be called before rows are created. Taps whose position is
 * RecyclerView.NO_POSITION are dropped.
 */
package com.minono.reetexamnotes.PDFView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minono.reetexamnotes.R;

import java.util.List;

public class Adpter_pdfList extends RecyclerView.Adapter<Adpter_pdfList.ViewHolder> {

    List<PDF_Items> pdf_items;
    Context context;



    public Adpter_pdfList(List<PDF_Items> pdf_items, Context context) {
        this.pdf_items = pdf_items;
        this.context = context;
    }

    public interface OnItemClickListner{
        /**
         * act is 0 for a tap on the row layout and 1 for a tap on the download icon, at the same
         * position.
         */
        void onItemClick(int position,int act);
    }
    public interface OnItemLongClickListner{
        void onItemLongClick(int position);
    }


    private OnItemClickListner mlistner;
    private Adpter_pdfList.OnItemLongClickListner mlonglistner;
    public void setOnItemClickListener(OnItemClickListner listner){
        mlistner=listner;
    }
    public void setOnItemLOngClickListener(OnItemLongClickListner longlistner){
        mlonglistner=longlistner;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView pdftitle,pdfurl;
        LinearLayout pdflinearLayout;
        ImageView download_pdf;

        public ViewHolder(@NonNull View itemView,final OnItemClickListner listner,OnItemLongClickListner longListener) {
            super(itemView);
            pdftitle=itemView.findViewById(R.id.pdf_item_title);
            pdfurl=itemView.findViewById(R.id.pdf_item_url);
            pdflinearLayout=itemView.findViewById(R.id.pdf_item_layout);
            download_pdf=itemView.findViewById(R.id.download_pdfimage);
            pdflinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A position of RecyclerView.NO_POSITION (-1) is possible during removal or a
                    // pending layout; such a tap is dropped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listner.onItemClick(getAdapterPosition(),0);
                    }
                }
            });
            // The icon reports the same position as a row tap, with act 1 so the receiver can tell
            // the two apart.
            download_pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listner.onItemClick(getAdapterPosition(),1);
                    }

                }
            });


        }
    }




    @NonNull
    @Override
    public Adpter_pdfList.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same row layout Adpter_Pdf uses, so that layout must also contain the
        // download_pdfimage view found in the holder.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recylearview_pdf,parent,false);
        return new Adpter_pdfList.ViewHolder(view,mlistner,mlonglistner);
    }


    @Override
    public void onBindViewHolder(@NonNull Adpter_pdfList.ViewHolder holder, int position) {

        // RecyclerView only binds positions below getItemCount, so get stays inside the list.
        PDF_Items pdfItems=pdf_items.get(position);
        holder.pdftitle.setText(pdfItems.getPdftitle());
        holder.pdfurl.setText(pdfItems.getPdfurl());


    }

    @Override
    public int getItemCount() {
        return pdf_items.size();
    }
}
