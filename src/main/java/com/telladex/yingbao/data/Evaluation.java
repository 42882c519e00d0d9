/*
 * Holds one evaluation record that Gson maps from JSON through the @SerializedName keys, and
 * flattens it into a Parcel for passing between Android components. The nested customer is a
 * UserSimple written with writeParcelable, which stores its class name with its data, so the
 * reader needs a class loader that can find that class. EvaluationResult wraps a list of
 * evaluations with a count and rebuilds its elements through Evaluation.CREATOR.
 */
package com.telladex.yingbao.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Evaluation implements Parcelable {
    @SerializedName("id")
    public long id;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("created_time")
    public String createdTime;
    @SerializedName("content")
    public String content;
    @SerializedName("score")
    public int score;
    @SerializedName("customer")
    public UserSimple customer;

    public Evaluation() {
    }

    public static class EvaluationResult implements Parcelable {
        public List<Evaluation> results;
        public int count;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(results);
            dest.writeInt(this.count);
        }

        public EvaluationResult() {
        }

        /**
         * Reads the list before the count, the same order writeToParcel uses.
         */
        protected EvaluationResult(Parcel in) {
            this.results = in.createTypedArrayList(Evaluation.CREATOR);
            this.count = in.readInt();
        }

        public static final Creator<EvaluationResult> CREATOR = new Creator<EvaluationResult>() {
            public EvaluationResult createEvaluationResult(Parcel source) {
                return new EvaluationResult(source);
            }

            public EvaluationResult[] createEvaluationResultArray(int size) {
                return new EvaluationResult[size];
            }

            @Override
            public EvaluationResult createFromParcel(Parcel source) {
                return createEvaluationResult(source);
            }

            @Override
            public EvaluationResult[] newArray(int size) {
                return createEvaluationResultArray(size);
            }
        };
    }

    /**
     * id is a long, so readLong must pair with writeLong. Changing the field to int would require
     * changing both sides together.
     */
    protected Evaluation(Parcel in) {
        this.id = in.readLong();
        this.uuid = in.readString();
        this.createdTime = in.readString();
        this.content = in.readString();
        this.score = in.readInt();
        // UserSimple's class loader is passed so the class named in the Parcel can be resolved. A
        // customer written as null reads back as null.
        this.customer = in.readParcelable(UserSimple.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.createdTime);
        dest.writeString(this.content);
        dest.writeInt(this.score);
        // The flags are passed through to the nested object's own writeToParcel.
        dest.writeParcelable(this.customer, flags);
    }

    public static final Creator<Evaluation> CREATOR = new Creator<Evaluation>() {
        public Evaluation createEvaluation(Parcel source) {
            return new Evaluation(source);
        }

        public Evaluation[] createEvaluationArray(int size) {
            return new Evaluation[size];
        }

        @Override
        public Evaluation createFromParcel(Parcel source) {
            return createEvaluation(source);
        }

        @Override
        public Evaluation[] newArray(int size) {
            return createEvaluationArray(size);
        }
    };
}
