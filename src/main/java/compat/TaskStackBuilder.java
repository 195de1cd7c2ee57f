/*
 * Builds an ordered list of intents forming a synthetic back stack and launches them together.
 * Each added intent is preceded by its manifest-declared parent chain, and the first intent starts
 * a new task.
 */
package compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NavUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {

  public final ArrayList<Intent> intents = new ArrayList<>();
  public final Context context;

  public TaskStackBuilder(Context context) {
        this.context = context;
    }

  public TaskStackBuilder addNextIntent(Intent nextIntent) {
    ComponentName target = nextIntent.getComponent();
    if (target == null) {
      // Implicit intents are resolved to find the activity whose parents to add; if none resolves,
      // the intent is added alone.
      target = nextIntent.resolveActivity(context.getPackageManager());
    }
    if (target != null) {
      addParentStack(target);
    }
    intents.add(nextIntent);
    return this;
  }

  public void startActivities() {
    if (intents.isEmpty()) {
      throw new IllegalStateException("No intents added to TaskStackBuilder; "
          + "cannot startActivities");
    }

    Intent[] intentArray = new Intent[intents.size()];
    intentArray = intents.toArray(intentArray);
    // The first intent is copied so the stored one keeps its flags; the flags replace any existing
    // task and place it above home.
    intentArray[0] = new Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

    context.startActivities(intentArray, null);
  }

  // Inserts the chain of parent activities before the intents added after this call.
  public TaskStackBuilder addParentStack(ComponentName sourceActivityName) {
    int insertAt = intents.size();
    try {
      Intent parent = NavUtils.getParentActivityIntent(context, sourceActivityName);
      while (parent != null) {
        // Inserting each parent at the same index puts older ancestors first: for C with parent B
        // and grandparent A, B goes in, then A before it, giving A, B.
        intents.add(insertAt, parent);
        parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
      throw new IllegalArgumentException(e);
    }
    return this;
  }

  @Override
  @Deprecated
  public Iterator<Intent> iterator() {
    return intents.iterator();
  }

}
