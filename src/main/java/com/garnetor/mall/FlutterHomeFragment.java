/*
 * A Flutter Boost fragment container that hands view creation unchanged to FlutterBoostFragment
 * and adds no behaviour of its own.
 */
package com.garnetor.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

public class FlutterHomeFragment extends FlutterBoostFragment {
    private String uniqueId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
