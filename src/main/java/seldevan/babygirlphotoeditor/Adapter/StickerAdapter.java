/*
 * Binds sticker bitmaps to rows of a RecyclerView, with a lock badge on each row whose entry in
 * the parallel locked array is true. The locked array is the caller's own, so flags cleared by
 * Unlock are the same ones the caller reads. Every bind animates the row in from the right when
 * the position is past the last one bound and from the left otherwise. Tapping a row sends its
 * adapter position to onClickSticker on the listener given to setClick.
 */
package seldevan.babygirlphotoeditor.Adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import seldevan.babygirlphotoeditor.R;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public interface onClickListener {
        void onClickSticker(int pos);
        boolean onTouch(View v, MotionEvent event);
    }
    /**
     * Assigned only by setClick, which skips null arguments.
     */
    public onClickListener onClickListener;
    private Bitmap[] images;
    private boolean[] locked;
    private int layout;
    private Fragment fragment;
    /**
     * -1 before any bind, so position 0 is treated as a forward step.
     */
    private int lastPosition = -1;
    LayoutInflater layoutInflater;

    public StickerAdapter(Fragment fragment, Bitmap[] images, int layout, boolean[] locked) {
        this.fragment = fragment;
        this.locked = locked;
        this.layout = layout;
        this.images = images;
        layoutInflater = LayoutInflater.from(fragment.getContext());
    }

    public void setClick(onClickListener onClickListener) {
        if (onClickListener != null) {
            this.onClickListener = onClickListener;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(layout, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // images and locked are indexed with the same position, so locked must be at least as long
        // as images.
        holder.imageView.setImageBitmap(images[position]);
        if (locked[position]) {
            holder.lock.setVisibility(View.VISIBLE);
        } else {
            holder.lock.setVisibility(View.GONE);
        }
        
        // Position 7 bound after 6 slides in from the right; position 2 bound after 6 slides in
        // from the left.
        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), (position > lastPosition) ? R.anim.in_from_right : R.anim.in_from_left);
        holder.itemView.startAnimation(animation);
        lastPosition = position;
    }

    @Override
    public int getItemCount() {return images.length;}

    /**
     * Clears the flag in the caller's array and refreshes only that row, so its lock badge is
     * hidden on rebind.
     */
    public void Unlock(int pos) {
        locked[pos] = false;
        notifyItemChanged(pos);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView, lock;
        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sticker_rv_img_id);
            lock = itemView.findViewById(R.id.sticker_rv_img_lock_id);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {onClickListener.onClickSticker(getAdapterPosition());}
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
        // Ends a running entry animation when the row leaves the window, so the view does not keep
        // it once recycled.
        holder.itemView.clearAnimation();
    }
}
