/*
 * Binds ApplyAgentStepOneActivity's view fields and click handling, and undoes both on unbind.
 * Plain fields are looked up and cast in one step. Each of the four clickable views is looked up
 * once, cast into its field and stored in a private field here. It is then given a debouncing
 * listener that routes to the activity's single onClick. unbind clears the activity's fields and
 * then removes those four listeners through the stored references.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class ApplyAgentStepOneActivity_ViewBinding implements Unbinder {
    private ApplyAgentStepOneActivity target;

    /**
     * These references are kept apart from the activity's fields, so unbind can still detach the
     * listeners after those fields are nulled.
     */
    private View identityFrontClickView;
    private View identityReverseClickView;
    private View nextStepClickView;
    private View agentProtocolClickView;

    /**
     * Activity form. The window's decor view is the root searched for every id.
     */
    public ApplyAgentStepOneActivity_ViewBinding(ApplyAgentStepOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is captured by the anonymous click listeners created below.
     */
    public ApplyAgentStepOneActivity_ViewBinding(final ApplyAgentStepOneActivity target, View source) {
        this.target = target;

        target.imgIdentity = Utils.findRequiredViewAsType(source, R.id.img_identity, "field 'imgIdentity'", ImageView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        target.llIdentity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
        target.imgPerfectInfo = Utils.findRequiredViewAsType(source, R.id.img_perfect_info, "field 'imgPerfectInfo'", ImageView.class);
        target.tvPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info, "field 'tvPerfectInfo'", TextView.class);
        target.llPerfectInfo = Utils.findRequiredViewAsType(source, R.id.ll_perfect_info, "field 'llPerfectInfo'", LinearLayout.class);
        target.imgWaitCheck = Utils.findRequiredViewAsType(source, R.id.img_wait_check, "field 'imgWaitCheck'", ImageView.class);
        target.tvWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
        target.llWaitCheck = Utils.findRequiredViewAsType(source, R.id.ll_wait_check, "field 'llWaitCheck'", LinearLayout.class);
        // These two are bound as plain View, so no cast or type check happens for them.
        target.viewStepOne = Utils.findRequiredView(source, R.id.view_step_one, "field 'viewStepOne'");
        target.viewStepTwo = Utils.findRequiredView(source, R.id.view_step_two, "field 'viewStepTwo'");
        View view;
        // The description names both the field and onClick, so a missing id reports that both
        // bindings depend on it.
        view = Utils.findRequiredView(source, R.id.ll_identity_front, "field 'llIdentityFront' and method 'onClick'");
        // castView throws if the view found is not a LinearLayout.
        target.llIdentityFront = Utils.castView(view, R.id.ll_identity_front, "field 'llIdentityFront'", LinearLayout.class);
        identityFrontClickView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread post. Its enabled flag is static, so a tap on any bound view also blocks the
        // others until then.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes to the same onClick, which switches on the view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_identity_reverse, "field 'llIdentityReverse' and method 'onClick'");
        target.llIdentityReverse = Utils.castView(view, R.id.ll_identity_reverse, "field 'llIdentityReverse'", LinearLayout.class);
        identityReverseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Debouncing guards the button whose accepted tap can start the identity upload.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        nextStepClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The checkbox and agreement row have no click binding here, so only their fields are set.
        target.cbAggree = Utils.findRequiredViewAsType(source, R.id.cb_aggree, "field 'cbAggree'", CheckBox.class);
        target.llCheckAggrement = Utils.findRequiredViewAsType(source, R.id.ll_check_aggrement, "field 'llCheckAggrement'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_agent_protocol, "field 'tvAgentProtocol' and method 'onClick'");
        target.tvAgentProtocol = Utils.castView(view, R.id.tv_agent_protocol, "field 'tvAgentProtocol'", TextView.class);
        agentProtocolClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgIdentityFront = Utils.findRequiredViewAsType(source, R.id.img_identity_front, "field 'imgIdentityFront'", ImageView.class);
        target.imgIdentityReserve = Utils.findRequiredViewAsType(source, R.id.img_identity_reserve, "field 'imgIdentityReserve'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApplyAgentStepOneActivity target = this.target;
        // Calling unbind again throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the activity's references to its views after it is unbound.
        target.imgIdentity = null;
        target.tvIdentity = null;
        target.llIdentity = null;
        target.imgPerfectInfo = null;
        target.tvPerfectInfo = null;
        target.llPerfectInfo = null;
        target.imgWaitCheck = null;
        target.tvWaitCheck = null;
        target.llWaitCheck = null;
        target.viewStepOne = null;
        target.viewStepTwo = null;
        target.llIdentityFront = null;
        target.llIdentityReverse = null;
        target.btnNextStep = null;
        target.cbAggree = null;
        target.llCheckAggrement = null;
        target.tvAgentProtocol = null;
        target.imgIdentityFront = null;
        target.imgIdentityReserve = null;

        // Removing each listener releases the anonymous class that holds the activity, so the
        // views no longer keep it reachable.
        identityFrontClickView.setOnClickListener(null);
        identityFrontClickView = null;
        identityReverseClickView.setOnClickListener(null);
        identityReverseClickView = null;
        nextStepClickView.setOnClickListener(null);
        nextStepClickView = null;
        agentProtocolClickView.setOnClickListener(null);
        agentProtocolClickView = null;
    }
}
