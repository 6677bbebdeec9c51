// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    /**
     * Here a fresh Item; Minecraft's reports air.
     */
    public static final ItemStack EMPTY = new ItemStack(new Item(), 0);

    private final Item item;
    private final int count;

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }
}
