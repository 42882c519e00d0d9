package com.telladex.yingbao.yuesao;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YueSaoService;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide booking basket: the yue saos chosen for one appointment, three at most. It lives in
 * memory only (AppModule hands out one instance for the whole app); the appointment screen books
 * its entries and empties it.
 */
public class AppointmentManagement {

    /**
     * 每次仅可预约三人
     */
    private static final int MAX_COUNT = 3;

    private final List<YueSaoService> services = new ArrayList<>();

    /**
     * Called after an entry was removed from the sheet, so the caller can refresh its buttons.
     */
    public interface OnServiceRemovedListener {
        void onRemoved();
    }

    /**
     * Adds the service unless checkError rejects it (already in the basket, or the basket full).
     */
    public void tryAdd(YueSaoService service) {
        if (checkError(service) == null) {
            services.add(service);
        }
    }

    public boolean isFull() {
        return services.size() >= MAX_COUNT;
    }

    public int getCount() {
        return services.size();
    }

    /**
     * Icon of the floating button that opens the basket: the one with the basket's count, 1 to 3.
     */
    public int getCurrentIcon() {
        int[] icons = {R.drawable.ic_basket_1, R.drawable.ic_basket_2, R.drawable.ic_basket_3};
        return icons[Math.min(Math.max(getCount(), 1), MAX_COUNT) - 1];
    }

    /**
     * Null when the service may be added; otherwise the reason it may not.
     */
    public String checkError(YueSaoService service) {
        for (YueSaoService item : services) {
            if (item.id == service.id) {
                return "已在预约列表中";
            }
        }
        if (isFull()) {
            return "每次仅可预约三人，预约已满";
        }
        return null;
    }

    public List<YueSaoService> getServices() {
        return services;
    }

    /**
     * Empties the basket once its entries have been booked.
     */
    public void clear() {
        services.clear();
    }

    /**
     * Lists the basket in a bottom sheet: each row can be removed, and the button below opens the
     * appointment screen that books them.
     */
    public void showAppointmentSheet(final Activity activity, final OnServiceRemovedListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        final LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        final TextView tvTitle = new TextView(activity);
        tvTitle.setText(String.format("预约列表(%d/%d)", services.size(), MAX_COUNT));
        root.addView(tvTitle);

        RequestOptions options = new RequestOptions().centerCrop();
        for (final YueSaoService service : new ArrayList<>(services)) {
            final View row = activity.getLayoutInflater().inflate(R.layout.cm, root, false);
            ((TextView) row.findViewById(R.id.o0)).setText(service.user.name);
            ((TextView) row.findViewById(R.id.nv)).setText(activity.getString(R.string.dw, service.serviceTimes, service.serviceYears));
            ((TextView) row.findViewById(R.id.nq)).setText(activity.getString(R.string.du, service.user.ageStr, service.nativePlaceProvinceStr, service.user.zodiac_str));
            ((TextView) row.findViewById(R.id.ok)).setText(String.valueOf(service.servicePrice));
            ((TextView) row.findViewById(R.id.og)).setText(activity.getString(R.string.dt, service.serviceDuration));
            Glide.with(activity).load(service.user.portrait).apply(options).into((ImageView) row.findViewById(R.id.ft));
            row.findViewById(R.id.jt).setVisibility(View.GONE);
            View btnDelete = row.findViewById(R.id.fp);
            btnDelete.setVisibility(View.VISIBLE);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    services.remove(service);
                    root.removeView(row);
                    tvTitle.setText(String.format("预约列表(%d/%d)", services.size(), MAX_COUNT));
                    if (services.isEmpty()) {
                        dialog.dismiss();
                    }
                    listener.onRemoved();
                }
            });
            root.addView(row);
        }

        Button btnSubmit = new Button(activity);
        btnSubmit.setText("立即预约");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ARouter.getInstance().build("/wch/yuesao/appointment/").navigation(activity);
            }
        });
        root.addView(btnSubmit);

        dialog.setContentView(root);
        dialog.show();
    }
}
