// Stand-in for the host app's base module: an Activity that shows one contract's viewer. The key
// "<sign>$<viewer>" names the sign in the registered ContractManifest; the viewer gets the Intent's
// extras as its arguments, and the Activity hands messages and results on to it.
package com.fenvolin.jalbelor.base.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.mvp.ContractInternal;
import com.fenvolin.lib.mvp.itfc.IContractSign;

public class ViewerActivity extends BaseCompatActivity {
    private ViewerFragment<?> viewer;

    public void setContentView(String contractKey) {
        int split = contractKey.indexOf('$');
        IContractSign sign = ContractInternal.getInstance().getSign(contractKey.substring(0, split));
        try {
            viewer = (ViewerFragment<?>) sign.getViewer(contractKey.substring(split + 1)).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Bundle extras = getIntent().getExtras();
        viewer.setArguments(extras == null ? new Bundle() : extras);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        applyAppBar(BaseSecretary.contentViewOf(viewer));
        getSupportFragmentManager().beginTransaction().replace(container.getId(), viewer).commitNow();
    }

    @Override
    public void handleMessage(Intent message) {
        super.handleMessage(message);
        if (viewer != null) {
            viewer.handleMessage(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewer != null) {
            viewer.onActivityResult(requestCode, resultCode, data);
        }
    }
}
