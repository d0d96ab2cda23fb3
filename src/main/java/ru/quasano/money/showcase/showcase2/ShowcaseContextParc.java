/*
 * Saves a ShowcaseContext to a Parcel as five parts in fixed order: the step history, the current
 * step, the request date, the string parameters and the state. Each step goes through the nested
 * StepParc, which writes its submit URL and its showcase via ShowcaseParcelable. The Parcel
 * constructor reads the parts back in the same order and then builds a new ShowcaseContext, whose
 * constructor takes them in a different order.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import datetime.DateTime;

import ru.quasano.money.core.utils.parc.ParcelDecimals;
import ru.quasano.money.showcase.legacy.ShowcaseContext;

/**
 * {@link ShowcaseContext} parcelable.
 */
public class ShowcaseContextParc implements Parcelable {
    @NonNull
    private final ShowcaseContext context;

    public ShowcaseContextParc(@NonNull ShowcaseContext context) {
        this.context = context;
    }

    @NonNull
    public ShowcaseContext getContext() {
        return context;
    }

    private List<StepParc> toStepList() {
        List<StepParc> steps = new ArrayList<>();
        for (ShowcaseContext.Step step : context.getSteps()) {
            steps.add(new StepParc(step));
        }
        return steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeList(toStepList());
        // StepParc rejects a null step with NullPointerException, so writing requires a current
        // step.
        dest.writeParcelable(new StepParc(context.getCurrentStep()), flags);
        ParcelDecimals.writeDateTime(dest, context.getRequestDate());
        dest.writeMap(context.getParams());
        dest.writeSerializable(context.getState());
    }

    ShowcaseContextParc(Parcel source) {
        // These reads must stay in the order of writeToParcel; the locals are then passed to
        // ShowcaseContext in its own argument order.
        Stack<ShowcaseContext.Step> steps = readStack(source);
        StepParc currentStepParc = source.readParcelable(StepParc.class.getClassLoader());
        DateTime requestDate = ParcelDecimals.readDateTime(source);
        HashMap<String, String> parameters = new HashMap<>();
        // readMap fills this HashMap in place with the entries written by writeMap.
        source.readMap(parameters, String.class.getClassLoader());
        ShowcaseContext.State state = (ShowcaseContext.State) source.readSerializable();
        context = new ShowcaseContext(steps, requestDate, currentStepParc.step, parameters, state);
    }

    private static Stack<ShowcaseContext.Step> readStack(Parcel parcel) {
        List list = new Stack<>();
        // readList appends the StepParc objects recreated from the written list, in write order.
        parcel.readList(list, StepParc.class.getClassLoader());
        Stack<ShowcaseContext.Step> stack = new Stack<>();
        for (Object item : (List<?>) list) {
            StepParc stepParc = (StepParc) item;
            // Pushing in list order leaves the first written step at the bottom and the last on
            // top; steps written as A, B, C come back with C on top.
            stack.push(stepParc.step);
        }
        return stack;
    }

    public static final Creator<ShowcaseContextParc> CREATOR = new Creator<ShowcaseContextParc>() {
        @Override
        public ShowcaseContextParc createFromParcel(Parcel source) {
            return new ShowcaseContextParc(source);
        }

        @Override
        public ShowcaseContextParc[] newArray(int size) {
            return new ShowcaseContextParc[size];
        }
    };

    /**
     * Parcel for {@link ShowcaseContext.Step}.
     */
    private static class StepParc implements Parcelable {
        /**
         * Never null: the first constructor throws on null and the Parcel constructor always
         * assigns a new Step.
         */
        final ShowcaseContext.Step step;

        StepParc(ShowcaseContext.Step step) {
            if (step == null) {
                throw new NullPointerException("step is null");
            }
            this.step = step;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The submit URL is written before the showcase, the order the Parcel constructor
            // reads them in.
            dest.writeString(step.submitUrl);
            dest.writeParcelable(new ShowcaseParcelable(step.showcase), flags);
        }

        StepParc(Parcel in) {
            String submitUrl = in.readString();
            ShowcaseParcelable showcase = in.readParcelable(ShowcaseParcelable.class.getClassLoader());
            // The submit address is written first, but Step takes the showcase first. A null
            // showcase stays null.
            step = new ShowcaseContext.Step(showcase == null ? null : showcase.showcase, submitUrl);
        }

        public static final Creator<StepParc> CREATOR = new Creator<StepParc>() {
            @Override
            public StepParc createFromParcel(Parcel in) {
                return new StepParc(in);
            }

            @Override
            public StepParc[] newArray(int size) {
                return new StepParc[size];
            }
        };
    }
}
