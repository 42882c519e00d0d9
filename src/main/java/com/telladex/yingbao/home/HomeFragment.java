/*
 * Shows the home screen: it injects its presenter and login guard, asks the presenter for a
 * HomePageData, and renders it into two ad slots, an arched banner image, eight news lists and two
 * image grids. Loads start from first inflation and from the error-state reload button, both with
 * the loading state, and from pull-to-refresh without it. Both showHomePage and showError stop the
 * refresh spinner. Taps go through openNews to a native detail page or a web page, through the
 * login guard for service items, or to a fullscreen video player.
 */
package com.telladex.yingbao.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telladex.xm.common.ReloadListeners;
import com.telladex.xm.theme.ThemeFragment;
import com.telladex.xm.util.DensityUtils;
import com.telladex.xm.util.ListUtils;
import com.telladex.xm.util.ScreenUtils;
import com.telladex.xm.util.boxing.BoxingDisplayImageGridLayout;
import com.telladex.xm.widget.ScrollChildSwipeRefreshLayout;
import com.telladex.yingbao.App;
import com.telladex.yingbao.LoginGuard;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.HomePageData;
import com.telladex.yingbao.data.News;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.super_web.SuperWebActivity;
import com.telladex.yingbao.ui.widget.ArcImageView;
import com.telladex.yingbao.util.IjkJzvdPlayer;

import java.util.List;

public class HomeFragment extends ThemeFragment implements SwipeRefreshLayout.OnRefreshListener, HomeContract.View {

    @BindView(R.id.ap)
    BGABanner bannerAction;

    @BindView(R.id.gd)
    LinearLayout llHotTopics;
    @BindView(R.id.ge)
    LinearLayout llTodayKnowledge;
    @BindView(R.id.gf)
    LinearLayout llPostpartumRecovery;
    @BindView(R.id.gg)
    LinearLayout llMentalHealth;
    @BindView(R.id.gh)
    LinearLayout llBabyQuestions;
    @BindView(R.id.gi)
    LinearLayout llWorkExperience;
    @BindView(R.id.gj)
    LinearLayout llYueSaoHome;
    @BindView(R.id.gk)
    LinearLayout llYueSaoRecommend;

    @BindView(R.id.at)
    BoxingDisplayImageGridLayout mDietImageGrid;
    @BindView(R.id.au)
    BoxingDisplayImageGridLayout mFunVideoImageGrid;

    @BindView(R.id.fl)
    ImageView ivAd1;
    @BindView(R.id.fm)
    ImageView ivAd2;

    @BindView(R.id.gm)
    LinearLayout llAd1;
    @BindView(R.id.gn)
    LinearLayout llAd2;

    @BindView(R.id.j7)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.j8)
    ScrollChildSwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.a4)
    ArcImageView mArcImageView;

    /**
     * Set by inject in initViews; onStart, onViewInflated, onRefresh and onDestroy all call it, so
     * injection must have run before any of them.
     */
    HomePresenter presenter;

    /**
     * Also injected; used only to open service pages that require a logged-in user.
     */
    LoginGuard navigator;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onViewInflated sets the status bar colour only once, so it is applied again each time
        // the fragment is shown after being hidden.
        if (!hidden) {
            setStatusBarColorRes(R.color.g1);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Builds a component from the application's AppComponent and a module wrapping this
        // fragment as the view, then injects presenter and navigator; each run creates a new
        // presenter.
        DaggerHomeComponent.builder().appComponent(((App) getActivity().getApplication()).getAppComponent())
                .homeViewModule(new HomeViewModule(this)).build().inject(this);
    }

    /**
     * The presenter arrives through Dagger injection, so the value passed here is ignored.
     */
    @Override public void setPresenter(HomeContract.Presenter presenter) {
    }

    @Override
    public void onViewInflated(View contentView) {
        super.onViewInflated(contentView);

        setStatusBarColorRes(R.color.g1);
        setTitle("首页");

        // Ad images get a height of (screen width minus 32dp) / 3.2, truncated to int: on a
        // 1080px-wide screen where 32dp converts to 96px, (1080 - 96) / 3.2 = 307.5, so 307px.
        ivAd1.getLayoutParams().height = (int) ((ScreenUtils.getScreenWidth(getContext())-DensityUtils.dp2px(getContext(),32))/3.2f);
        ivAd2.getLayoutParams().height = (int) ((ScreenUtils.getScreenWidth(getContext())-DensityUtils.dp2px(getContext(),32))/3.2f);

        // The first load passes true so the presenter shows the loading state before the request
        // starts.
        presenter.loadHomePage(true);

        stateLayout.setReloadListener(new ReloadListeners.ReloadListener() {
            @Override
            public void onReload() {
                // Content stays hidden while reloading from the error state; showHomePage makes it
                // visible again on success.
                mNestedScrollView.setVisibility(View.INVISIBLE);
                presenter.loadHomePage(true);
            }
        });
        mRefreshLayout.setColorSchemeResources(R.color.cx);
        // Pull-to-refresh calls onRefresh, which reloads without the loading state.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending requests so their callbacks no longer reach this fragment
        // after it is destroyed.
        presenter.unsubscribe();
    }

    @Override
    public void showHomePage(final HomePageData data) {
        mNestedScrollView.setVisibility(View.VISIBLE);
        // Stops the refresh spinner whether or not this load came from a pull.
        mRefreshLayout.setRefreshing(false);
        final RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();

        // Each ad slot uses only the first item of its list and is hidden when the list is empty;
        // the click listener captures this data, so a later load replaces the target it opens.
        if (!ListUtils.isListEmpty(data.ad2)) {
            llAd2.setVisibility(View.VISIBLE);
            Glide.with(HomeFragment.this).load(data.ad2.get(0).img).apply(requestOptions).into(ivAd2);
            llAd2.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    openNews(data.ad2.get(0));
                }
            });
        } else {
            llAd2.setVisibility(View.GONE);
        }

        if (!ListUtils.isListEmpty(data.ad1)) {
            llAd1.setVisibility(View.VISIBLE);
            Glide.with(HomeFragment.this).load(data.ad1.get(0).img).apply(requestOptions).into(ivAd1);
            llAd1.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    openNews(data.ad1.get(0));
                }
            });
        } else {
            llAd1.setVisibility(View.GONE);
        }

        // The arched image shows only the first banner item; with no banners it keeps whatever
        // image and click listener an earlier load gave it.
        if (!ListUtils.isListEmpty(data.banner)) {
            Glide.with(HomeFragment.this).load(data.banner.get(0).img).apply(requestOptions)
                 .into(new SimpleTarget<Drawable>() {
                              @Override
                              public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                  mArcImageView.setImageDrawable(resource);
                              }
                          });

            mArcImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNews(data.banner.get(0));
                }
            });
        }

        if (!ListUtils.isListEmpty(data.banner)) {
            Glide.with(HomeFragment.this).load(data.banner.get(0).img).apply(requestOptions)
                 .into(new SimpleTarget<Drawable>() {
                     @Override
                     public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                         mArcImageView.setImageDrawable(resource);
                     }
                 });
        }

        // A section whose list is empty keeps the rows from an earlier load, because bindNewsList
        // returns before clearing them.
        bindNewsList(llHotTopics, data.hotTopics);
        bindNewsList(llTodayKnowledge, data.todayKnowledge);
        bindNewsList(llPostpartumRecovery, data.postpartumRecovery);
        bindNewsList(llMentalHealth, data.mentalHealth);
        bindNewsList(llBabyQuestions, data.babyQuestions);
        bindNewsList(llWorkExperience, data.workExperience);
        bindNewsList(llYueSaoHome, data.yueSaoHome);
        bindNewsList(llYueSaoRecommend, data.yueSaoRecommend);

        bindImageGrid(mDietImageGrid, data.diet);

        bindImageGrid(mFunVideoImageGrid, data.funVideos);
    }

    /**
     * Fills a grid from the list: setCount sizes it to list.size(), and the listener maps each
     * grid position to the same index in list for image loading and taps. An empty list returns
     * early, leaving any earlier grid contents untouched.
     */
    private void bindImageGrid(BoxingDisplayImageGridLayout boxingDisplayImageGridLayout, final List<News> list) {
        if (ListUtils.isListEmpty(list)) {
            return;
        }

        final RequestOptions requestOptions = new RequestOptions().centerCrop();

        boxingDisplayImageGridLayout.setBoxingImageGridLayoutManager(new BoxingDisplayImageGridLayout.ImageGridListener() {
            @Override
            public void onImageBind(ImageView imageView, int position) {
                // Glide is tied to this fragment, so these loads follow the fragment's lifecycle.
                Glide.with(HomeFragment.this).applyDefaultRequestOptions(requestOptions).load(list.get(position).img).into(imageView);
            }

            @Override
            public void onImageClick(ImageView imageView, int position) {
                News news = list.get(position);
                // Video items play fullscreen in the JiaoZi player; an item marked video with an
                // empty url only shows a toast.
                if ("video".equals(news.disType)) {
                    if (!TextUtils.isEmpty(news.video)) {
                        // Jzvd.setMediaInterface is static, so setting it right before
                        // startFullscreen makes this playback use IjkJzvdPlayer.
                        Jzvd.setMediaInterface(new IjkJzvdPlayer());
                        JzvdStd.startFullscreen(getContext(), JzvdStd.class, news.video, news.title);
                    } else {
                        showToast("视频地址错误，无法播放！");
                    }
                } else {
                    openNews(news);
                }
            }

            @Override
            public void onManagerSet(BoxingDisplayImageGridLayout layout) {

            }
        });

        boxingDisplayImageGridLayout.setCount(list.size());
    }

    /**
     * Holds one inflated news row; ButterKnife.bind fills the four fields from that row, and the
     * returned unbinder is not kept.
     */
    static class NewsItemViewHolder {
        @BindView(R.id.fs) ImageView ivImage;
        @BindView(R.id.oq) TextView tvContent;
        @BindView(R.id.nu) TextView tvIntro;
        @BindView(R.id.ot) TextView tvType;

        NewsItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces a section's rows with one inflated row per news item, in list order. An empty list
     * returns before removeAllViews, so earlier rows stay; otherwise old rows are removed first so
     * a refresh does not append duplicates.
     */
    private void bindNewsList(final LinearLayout layout, final List<News> list) {
        if (ListUtils.isListEmpty(list)) {
           return;
        }
        layout.removeAllViews();

        for (final News news : list) {
            // Inflated against the section as parent but not attached, so the row gets
            // LinearLayout params; addView attaches it at the end.
            View item = getLayoutInflater().inflate(R.layout.cf, layout, false);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items with disType "obj" open the service page for their objUuid through the
                    // login guard; all others go to openNews.
                    if ("obj".equals(news.disType)) {
                        navigator.navigateIfLoggedIn(
                                ARouter.getInstance().build("/wch/yuesao/info/")
                                        .withParcelable("yue_sao_service_object", new YueSaoService(news.objUuid)),
                                getActivity(), true);
                    } else {
                        openNews(news);
                    }
                }
            });
            NewsItemViewHolder holder = new NewsItemViewHolder(item);
            holder.tvContent.setText(news.title);
            holder.tvIntro.setText(news.intro);
            holder.tvType.setText(news.newsType);
            final RequestOptions requestOptions = new RequestOptions().centerCrop();

            Glide.with(this).load(news.img).apply(requestOptions).into(holder.ivImage);
            layout.addView(item);
        }
    }

    @Override public void onRefresh() {
        // Pull-to-refresh already shows its own spinner, so the full loading state is skipped.
        presenter.loadHomePage(false);
    }

    /**
     * The presenter calls this when a load fails; besides the base behaviour it stops the
     * pull-to-refresh spinner, which only showHomePage stops otherwise.
     */
    @Override public void showError() {
        super.showError();
        mRefreshLayout.setRefreshing(false);
    }

    @Override public int getContentLayoutId() {
        return R.layout.bj;
    }

    /**
     * News with a null or empty adUrl opens the native detail route with the News parcelled; any
     * other adUrl opens in SuperWebActivity.
     */
    private void openNews(News news) {
        if (TextUtils.isEmpty(news.adUrl)) {
            ARouter.getInstance().build("/wch/news/detail/").withParcelable("news_object", news)
                   .navigation(getContext());
        } else {
            SuperWebActivity.start(getActivity(), news.adUrl);
        }
    }
}
