/*
 * Pager adapter that inflates one page per tour slide. Each page gets the slide's image, title and
 * text, plus padding and text colors from the shared style. The pager asks for pages by position
 * within getCount(), which is the size of the list. Each page is added to the container when
 * created and removed when destroyed.
 */
package ru.quasano.money.tour;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewKt;
import androidx.viewpager.widget.PagerAdapter;

import io.you.money.R;

import java.util.List;

final class TourSlidesAdapter extends PagerAdapter {

    @NonNull
    private final List<TourFragment.Slide> slides;
    @NonNull
    private final TourFragment.Style style;

    TourSlidesAdapter(@NonNull List<TourFragment.Slide> slides, @NonNull TourFragment.Style style) {
        this.slides = slides;
        this.style = style;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so the view and key match by
        // equals.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        View view = inflater.inflate(R.layout.tour_slide_view, container, false);
        TourFragment.Slide slide = slides.get(position);

        ImageView imageView = ViewCompat.requireViewById(view, R.id.image);
        // The style padding, already in pixels, is applied to all four sides of the image.
        ViewKt.setPadding(imageView, style.padding);

        imageView.setImageResource(slide.imageRes);

        TextView titleText = ViewCompat.requireViewById(view, R.id.slide_title);
        titleText.setText(slide.titleRes);
        titleText.setTextColor(style.titleColor);

        TextView infoText = ViewCompat.requireViewById(view, R.id.slide_info);
        infoText.setText(slide.infoRes);
        infoText.setTextColor(style.infoColor);

        // The page is added to the container here, and destroyItem removes it again. Pages that
        // were not added here would not be shown.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object view) {
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return slides.size();
    }
}
