package com.wellevo.chalisa.Gorakhnaath;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's part. For TabActivity: Robolectric's own shadows keep tabs detached and launch no
 * tab's activity. The empty shadows restore the real classes, and LocalActivityManager starts
 * each tab's activity once, as a child of the TabActivity. Robolectric's own WallpaperManager
 * shadow does not load on SDK 35, so Wallpaper keeps the resource that is set.
 */
public class DeviceShadows {

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(LocalActivityManager.class)
	public static class Children {
		@RealObject
		LocalActivityManager manager;
		private final Map<String, ActivityController<? extends Activity>> children = new HashMap<>();
		private String current;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			ActivityController<? extends Activity> child = children.get(id);
			if (child == null) {
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class);
				child = Robolectric.buildActivity(type, intent);
				shadowOf(child.get()).setParent(ReflectionHelpers.getField(manager, "mParent"));
				// Not made visible: the TabHost shows the child's window inside its own.
				child.create().start().postCreate(null).resume();
				children.put(id, child);
			}
			current = id;
			return child.get().getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current == null ? null : children.get(current).get();
		}

		@Implementation
		protected Activity getActivity(String id) {
			return children.containsKey(id) ? children.get(id).get() : null;
		}

		@Implementation
		protected void dispatchDestroy(boolean finishing) {
			for (ActivityController<? extends Activity> child : children.values()) {
				child.pause().stop().destroy();
			}
		}
	}

	@Implements(WallpaperManager.class)
	public static class Wallpaper {
		private int resource;

		@Implementation
		protected int setResource(int resid, int which) {
			resource = resid;
			return 1;
		}

		@Implementation
		protected boolean hasResourceWallpaper(int resid) {
			return resource == resid;
		}
	}
}
