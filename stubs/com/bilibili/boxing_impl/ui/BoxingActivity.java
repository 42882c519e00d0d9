// Stand-in for boxing-impl's picker screen (com.bilibili:boxing-impl, not served): lists the
// device's images from MediaStore in a grid built in code. SINGLE_IMG returns the tapped image
// (cropped first through BoxingCrop when the config has a crop option); MULTI_IMG toggles images
// up to the max count and returns them on "完成". The camera tile (needCamera) takes a new photo
// through the app's FileProvider "<package>.file.provider". The picks go back in Boxing's result
// extra; going back returns nothing.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BoxingActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new PickerFragment())
                    .commit();
        }
    }

    /** The picker is a fragment because the crop handler starts the crop from a fragment. */
    public static class PickerFragment extends Fragment implements AdapterView.OnItemClickListener {
        private static final int REQUEST_CROP = 1;
        private static final int REQUEST_CAMERA = 2;

        private BoxingConfig config;
        private final List<ImageMedia> images = new ArrayList<>();
        private final ArrayList<BaseMedia> selected = new ArrayList<>();
        private BaseAdapter adapter;
        private TextView doneView;
        private int cellSize;
        private String cameraPath;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            config = getActivity().getIntent().getParcelableExtra(Boxing.EXTRA_CONFIG);
            if (savedInstanceState != null) {
                cameraPath = savedInstanceState.getString("camera_path");
            }
            Context context = getContext();
            float density = getResources().getDisplayMetrics().density;
            int padding = (int) (12 * density);
            int spacing = (int) (2 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(context);
            title.setText("选择图片");
            title.setTextSize(18);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (config.getMode() == BoxingConfig.Mode.MULTI_IMG) {
                doneView = new TextView(context);
                doneView.setTextSize(16);
                doneView.setOnClickListener(v -> {
                    if (!selected.isEmpty()) {
                        finishWith(selected);
                    }
                });
                bar.addView(doneView);
                updateDoneText();
            }
            root.addView(bar);

            GridView grid = new GridView(context);
            grid.setNumColumns(3);
            grid.setHorizontalSpacing(spacing);
            grid.setVerticalSpacing(spacing);
            cellSize = (getResources().getDisplayMetrics().widthPixels - 2 * spacing) / 3;
            adapter = new GridAdapter();
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(this);
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

            // Every image is read at once from the single external image table on the UI thread,
            // before the view is returned; boxing-impl loads media in pages off the UI thread and
            // lets the user switch between albums.
            loadImages();
            return root;
        }

        /** The device's images, newest first; gifs only when the config asks for them. */
        private void loadImages() {
            String selection = config.isNeedGif() ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
            String[] args = config.isNeedGif() ? null : new String[]{"image/gif"};
            Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, selection, args,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor == null) {
                return;
            }
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        images.add(new ImageMedia(path));
                    }
                }
            } finally {
                cursor.close();
            }
        }

        private boolean hasCamera() {
            return config.getCameraRes() != 0;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int index = position - (hasCamera() ? 1 : 0);
            if (index < 0) {
                openCamera();
                return;
            }
            ImageMedia media = images.get(index);
            if (config.getMode() == BoxingConfig.Mode.MULTI_IMG) {
                if (!selected.remove(media)) {
                    if (selected.size() >= config.getMaxCount()) {
                        Toast.makeText(getContext(), "最多只能选择" + config.getMaxCount() + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selected.add(media);
                }
                updateDoneText();
                adapter.notifyDataSetChanged();
            } else {
                pick(media);
            }
        }

        private void updateDoneText() {
            doneView.setText("完成(" + selected.size() + "/" + config.getMaxCount() + ")");
        }

        private void pick(ImageMedia media) {
            BoxingCropOption cropOption = config.getCropOption();
            if (cropOption != null) {
                BoxingCrop.getInstance().onStartCrop(getContext(), this, cropOption, media.getPath(), REQUEST_CROP);
            } else {
                finishWith(Collections.singletonList(media));
            }
        }

        private void openCamera() {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                Toast.makeText(getContext(), "没有可用的相机", Toast.LENGTH_SHORT).show();
                return;
            }
            File dir = new File(getContext().getCacheDir(), "boxing");
            dir.mkdirs();
            File photo = new File(dir, System.currentTimeMillis() + ".jpg");
            cameraPath = photo.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".file.provider", photo));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CROP) {
                Uri cropped = BoxingCrop.getInstance().onCropFinish(resultCode, data);
                if (cropped != null) {
                    finishWith(Collections.singletonList(new ImageMedia(cropped.getPath())));
                }
            } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && cameraPath != null) {
                ImageMedia photo = new ImageMedia(cameraPath);
                if (config.getMode() == BoxingConfig.Mode.MULTI_IMG) {
                    selected.add(photo);
                    finishWith(selected);
                } else {
                    pick(photo);
                }
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString("camera_path", cameraPath);
        }

        private void finishWith(List<? extends BaseMedia> medias) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(Boxing.EXTRA_RESULT, new ArrayList<BaseMedia>(medias));
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }

        private class GridAdapter extends BaseAdapter {

            @Override
            public int getCount() {
                return images.size() + (hasCamera() ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return hasCamera() && position == 0 ? 1 : 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Context context = parent.getContext();
                if (getItemViewType(position) == 1) {
                    if (convertView != null) {
                        return convertView;
                    }
                    ImageView camera = new ImageView(context);
                    camera.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                    camera.setScaleType(ImageView.ScaleType.CENTER);
                    camera.setBackgroundColor(Color.LTGRAY);
                    camera.setImageResource(config.getCameraRes());
                    return camera;
                }
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(context);
                    cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                    ImageView image = new ImageView(context);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView check = new TextView(context);
                    check.setText("✓");
                    check.setTextColor(Color.WHITE);
                    check.setGravity(Gravity.CENTER);
                    check.setBackgroundColor(0xFF3F9FFF);
                    int checkSize = cellSize / 5;
                    cell.addView(check, new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END));
                }
                ImageView image = (ImageView) cell.getChildAt(0);
                View check = cell.getChildAt(1);
                ImageMedia media = images.get(position - (hasCamera() ? 1 : 0));
                BoxingMediaLoader.getInstance().displayThumbnail(image, media.getPath(), cellSize, cellSize);
                check.setVisibility(selected.contains(media) ? View.VISIBLE : View.GONE);
                return cell;
            }
        }
    }
}
