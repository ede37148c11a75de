// Stand-in for XXPermissions (com.hjq.permissions, not served here): runtime permission check/request via a headless fragment.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static List<String> getDenied(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            // Every permission goes through checkSelfPermission here, while XXPermissions checks
            // special permissions, such as overlay or all-files access, in their own ways.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        String[] asked = permissions.toArray(new String[0]);
        if (getDenied(context, asked).isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArray("permissions", asked);
        fragment.setArguments(args);
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {

        OnPermissionCallback callback;
        private ActivityResultLauncher<String[]> launcher;
        private boolean launched;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (!launched) {
                launched = true;
                launcher.launch(requireArguments().getStringArray("permissions"));
            }
        }

        private void onResult(Map<String, Boolean> result) {
            String[] asked = requireArguments().getStringArray("permissions");
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String p : asked) {
                if (!Boolean.TRUE.equals(result.get(p))) {
                    denied.add(p);
                    if (!shouldShowRequestPermissionRationale(p)) {
                        never = true;
                    }
                }
            }
            OnPermissionCallback cb = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (cb == null) {
                return;
            }
            // When some but not all permissions are granted, XXPermissions also reports the
            // granted ones through onGranted with all set to false before it calls onDenied, while
            // this stub calls only onDenied with the denied list.
            if (denied.isEmpty()) {
                cb.onGranted(new ArrayList<>(Arrays.asList(asked)), true);
            } else {
                cb.onDenied(denied, never);
            }
        }
    }
}
