/*
 * Empty fragment base class that adds nothing to the framework Fragment.
 */
package com.fentanix.app.lzcxtestdemo.baseui;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
