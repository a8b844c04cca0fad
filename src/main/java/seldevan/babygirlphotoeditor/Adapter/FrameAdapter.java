/*
 * Shows a fixed array of bitmaps in a RecyclerView, each row pairing its image with a lock badge
 * from a parallel boolean array of the same length. The adapter keeps the caller's locked array by
 * reference, so Unlock and the caller change the same flags. Each bind plays an entry animation
 * whose direction depends on whether the position comes after the one bound just before it, and
 * rows that leave the window have that animation cleared. A row tap reports its adapter position
 * through the listener given to setClick.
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

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
    public interface OnClickListener {
        void onClickFrame(int pos);
    }

    /**
     * Set only through setClick, which ignores null, so once a listener is set it cannot be
     * cleared this way.
     */
    public OnClickListener onClickListener;
    private Bitmap[] images;
    /**
     * Picks the animation axis: true uses the bottom/top pair, false the right/left pair.
     */
    private boolean vertical;
    private boolean[] locked;
    private int layout;
    private Fragment fragment;
    /**
     * Starts at -1 so the first bind, position 0, counts as moving forward.
     */
    private int lastPosition = -1;
    LayoutInflater layoutInflater;

    public FrameAdapter(Fragment fragment, Bitmap[] images, int layout, boolean vertical, boolean[] locked) {
        this.fragment = fragment;
        this.layout = layout;
        this.locked = locked;
        this.images = images;
        this.vertical = vertical;
        layoutInflater = LayoutInflater.from(fragment.getContext());
    }

    public void setClick(OnClickListener onClickListener) {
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
        holder.imageView.setImageBitmap(images[position]);
        if (locked[position]) {
            holder.lock.setVisibility(View.VISIBLE);
        } else {
            holder.lock.setVisibility(View.GONE);
        }

        // Binding position 5 right after 4 loads in_from_bottom (vertical) or in_from_right;
        // binding 3 right after 4 loads in_from_top or in_from_left.
        Animation animation = vertical ? AnimationUtils.loadAnimation(fragment.getContext(), (position > lastPosition) ? R.anim.in_from_bottom : R.anim.in_from_top) : AnimationUtils.loadAnimation(fragment.getContext(), (position > lastPosition) ? R.anim.in_from_right : R.anim.in_from_left);

        holder.itemView.startAnimation(animation);
        lastPosition = position;
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    /**
     * Clears the shared flag and rebinds just that row, which hides its badge; pos must lie within
     * the array bounds.
     */
    public void Unlock(int pos) {
        locked[pos] = false;
        notifyItemChanged(pos);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView, lock;

        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.rv_img_id);
            lock = itemView.findViewById(R.id.rv_img_lock_id);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onClickListener.onClickFrame(getAdapterPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any entry animation still running, so the view is not detached or recycled
        // mid-animation.
        holder.itemView.clearAnimation();
    }
}
