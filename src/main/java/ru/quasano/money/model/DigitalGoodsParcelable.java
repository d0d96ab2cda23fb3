/*
 * Parcels a DigitalGoodsModel by writing its article list and then its bonus list, each as a typed
 * list of GoodParc wrappers, and reads them back in that same order. BaseParcelable drives the
 * calls to read and write, while the private helpers convert between DigitalGoodModel lists and
 * GoodParc lists and keep null as null in both directions.
 */
package ru.quasano.money.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import goods.DigitalGoodModel;
import goods.DigitalGoodsModel;

import ru.quasano.money.core.utils.parc.BaseParcelable;
import ru.quasano.money.payments.payment.parcelable.GoodParc;

final class DigitalGoodsParcelable extends BaseParcelable<DigitalGoodsModel> {

    DigitalGoodsParcelable(@NonNull DigitalGoodsModel value) {
        super(value);
    }

    @Nullable
    private static List<GoodParc> toGoodParcList(@Nullable List<DigitalGoodModel> value) {
        if (value == null) {
            return null;
        }

        // Presized to the input; each element is wrapped one-to-one, so order and length are kept.
        List<GoodParc> parcs = new ArrayList<>(value.size());
        for (DigitalGoodModel article : value) {
            parcs.add(new GoodParc(article));
        }
        return parcs;
    }

    @Nullable
    private static List<DigitalGoodModel> toArticleList(@Nullable List<GoodParc> parcs) {
        if (parcs == null) {
            return null;
        }

        List<DigitalGoodModel> articles = new ArrayList<>(parcs.size());
        for (GoodParc goodParc : parcs) {
            articles.add(goodParc.getGood());
        }
        return articles;
    }

    @Nullable
    private static List<DigitalGoodModel> readArticles(@NonNull Parcel in) {
        // createTypedArrayList returns null when a null list was written, and toArticleList then
        // passes that null through.
        return toArticleList(in.createTypedArrayList(GoodParc.CREATOR));
    }

    private static void writeArticles(@NonNull Parcel out, @Nullable List<DigitalGoodModel> articles) {
        out.writeTypedList(toGoodParcList(articles));
    }

    DigitalGoodsParcelable(@NonNull Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DigitalGoodsParcelable> CREATOR = new Parcelable.Creator<DigitalGoodsParcelable>() {
        @Override
        public DigitalGoodsParcelable createFromParcel(Parcel in) {
            return new DigitalGoodsParcelable(in);
        }

        @Override
        public DigitalGoodsParcelable[] newArray(int size) {
            return new DigitalGoodsParcelable[size];
        }
    };

    @NonNull
    @Override
    protected DigitalGoodsModel read(@NonNull Parcel in) {
        List<DigitalGoodModel> article = readArticles(in);
        // The article list is required: a null one, as written from a null value.article, fails
        // the read, while a null bonus list is accepted.
        if (article == null) {
            throw new IllegalStateException("no articles provided");
        }
        // Argument order matters: the second readArticles call consumes the bonus list, which
        // write puts after the articles.
        return new DigitalGoodsModel(article, readArticles(in));
    }

    @Override
    protected void write(@NonNull DigitalGoodsModel value, @NonNull Parcel out, int flags) {
        writeArticles(out, value.article);
        writeArticles(out, value.bonus);
    }
}
