/*
 * Connects four share-sheet views to XmShareAction's click handlers. The constructor looks up each
 * required view in the source view by its ResourceIds.IdRes id, keeps a reference, and attaches a
 * DebouncingOnClickListener that calls the matching handler. unbind undoes all four so the views
 * no longer reach the target.
 */
package com.telladex.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XmShareAction_ViewBinding
    implements Unbinder
{

    private XmShareAction target;
    private View viewWeixin;
    private View viewWxcircle;
    private View viewQq;
    private View viewQqZone;

    public XmShareAction_ViewBinding(final XmShareAction target, View source)
    {
        this.target = target;
        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the handler in that error.
        view = Utils.findRequiredView(source, ResourceIds.IdRes.fl_weixin, "method 'onFlWeixinClicked'");
        viewWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onFlWeixinClicked();
            }

        });
        view = Utils.findRequiredView(source, ResourceIds.IdRes.fl_wxcircle, "method 'onFlWxcircleClicked'");
        viewWxcircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onFlWxcircleClicked();
            }

        });
        view = Utils.findRequiredView(source, ResourceIds.IdRes.fl_qq, "method 'onFlQqClicked'");
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onFlQqClicked();
            }

        });
        view = Utils.findRequiredView(source, ResourceIds.IdRes.fl_qq_zone, "method 'onFlQqZoneClicked'");
        viewQqZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onFlQqZoneClicked();
            }

        });
    }

    @Override
    public void unbind()
    {
        // target is nulled before the views are released, so a second unbind call hits this guard
        // and throws instead of dereferencing the already-cleared view fields.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        viewWeixin.setOnClickListener(null);
        viewWeixin = null;
        viewWxcircle.setOnClickListener(null);
        viewWxcircle = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewQqZone.setOnClickListener(null);
        viewQqZone = null;
    }
}
