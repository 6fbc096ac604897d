/*
 * Checks the generated view bindings of the login and main layouts under Robolectric. Inflating a
 * layout must fill every public field of its binding, and binding a view tree that lacks a
 * required view must throw with that view's resource name.
 */
package com.quavomex.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavomex.webapp.databinding.ActivityLoginBinding;
import com.quavomex.webapp.databinding.ActivityMainBinding;

import java.lang.reflect.Field;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

  private static void assertHoldsEveryView(Object binding) throws Exception {
    // getFields lists only public fields, including inherited ones. Each must be non-null, and the
    // field name becomes the failure message.
    for (Field field : binding.getClass().getFields()) {
      assertNotNull(field.getName(), field.get(binding));
    }
  }

  private void assertBindNamesMissing(int layout, int id, String name, Function<View, ?> bind) {
    View root = inflater.inflate(layout, null, false);
    View view = root.findViewById(id);
    ((ViewGroup) view.getParent()).removeView(view);
    NullPointerException e = assertThrows(NullPointerException.class, () -> bind.apply(root));
    assertEquals("Missing required view with ID: com.quavomex.webapp:id/" + name, e.getMessage());
  }

  @Test
  public void bindingsInflateEveryViewAndNameAMissingOne() throws Exception {
    assertHoldsEveryView(ActivityLoginBinding.inflate(inflater));
    assertHoldsEveryView(ActivityMainBinding.inflate(inflater));
    assertBindNamesMissing(R.layout.activity_login, R.id.googleSignInButton, "googleSignInButton",
        ActivityLoginBinding::bind);
    assertBindNamesMissing(R.layout.activity_main, R.id.webView, "webView",
        ActivityMainBinding::bind);
  }
}
