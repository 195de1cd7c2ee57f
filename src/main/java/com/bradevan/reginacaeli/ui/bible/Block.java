/*
 * Immutable content block: a required type string together with an optional list of items and
 * optional text.
 */
package com.bradevan.reginacaeli.ui.bible;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Block {
  private final String
      type;
  private final String
      text;
  private final List<Item> items;

  public Block(String type, List<Item> items, String text) {
    // A null type fails at construction, not later when getType is called.
    if (type == null) {
      Intrinsics.checkNotNullParameter(type, "type");
      throw null;
    }
    this.type = type;
    this.items = items;
    this.text = text;
  }

  public final List<Item> getItems() {
    return this.items;
  }

  public final String getText() {
    return this.text;
  }

  public final String getType() {
    return this.type;
  }
}
