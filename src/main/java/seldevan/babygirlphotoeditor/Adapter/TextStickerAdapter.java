/*
 * Lists text-sticker bitmaps in a RecyclerView, overlaying a lock badge on each row flagged true
 * in the locked array passed in. That array is kept by reference, so Unlock changes the caller's
 * copy as well. Each bind slides the row in from the right when its position is greater than the
 * previous bind's, else from the left. Taps go to onClickTextSticker with the tapped row's adapter
 * position.
 */
package seldevan.babygirlphotoeditor.Adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import seldevan.babygirlphotoeditor.R;

public class TextStickerAdapter extends RecyclerView.Adapter<TextStickerAdapter.Holder> {
    public interface onClickListener { void onClickTextSticker(int pos);}
    /**
     * Left unchanged when setClick receives null.
     */
    public onClickListener onClickListener;
    private Bitmap[] images;
    private boolean[] locked;
    private int layout;
    private Fragment fragment;
    /**
     * -1 so the very first bind at position 0 is a forward step.
     */
    private int lastPosition = -1;
    LayoutInflater layoutInflater;

    public TextStickerAdapter(Fragment fragment, Bitmap[] images, int layout, boolean[] locked) {
        this.fragment = fragment;
        this.layout = layout;
        this.locked = locked;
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
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {return new Holder(layoutInflater.inflate(layout, parent, false));}

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.imageView.setImageBitmap(images[position]);
        // Each bind sets the badge explicitly visible or gone, so a recycled row never keeps the
        // previous item's badge state.
        if (locked[position]) holder.lock.setVisibility(View.VISIBLE);
        else holder.lock.setVisibility(View.GONE);

        // After binding 4, position 5 loads in_from_right and position 1 loads in_from_left.
        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), (position > lastPosition) ? R.anim.in_from_right : R.anim.in_from_left);
        holder.itemView.startAnimation(animation);
        lastPosition = position;
    }

    @Override
    public int getItemCount() {return images.length;}

    /**
     * Clears the flag for pos and notifies only that row so it is rebound without its badge.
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
        public void onClick(View v) {onClickListener.onClickTextSticker(getAdapterPosition());}
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears any unfinished entry animation as the row is detached.
        holder.itemView.clearAnimation();
    }
}
