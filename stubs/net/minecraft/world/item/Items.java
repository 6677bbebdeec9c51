// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Items {
    /**
     * Bare Items here, unlike Minecraft's registered ones.
     */
    public static final Item f_42616_ = new Item(), f_42457_ = new Item(), f_42459_ = new Item(), f_42692_ = new Item(),
            f_42521_ = new Item(), f_42594_ = new Item(), f_41905_ = new Item(), f_41994_ = new Item(),
            f_151048_ = new Item(), f_41911_ = new Item(), f_42533_ = new Item(), f_42780_ = new Item(),
            f_151079_ = new Item(), f_42208_ = new Item(), f_42206_ = new Item(), f_42207_ = new Item(),
            f_42209_ = new Item(), f_151025_ = new Item(), f_41866_ = new Item(), f_151014_ = new Item(),
            f_42279_ = new Item(), f_151057_ = new Item(), f_220210_ = new Item(), f_151049_ = new Item(),
            f_151055_ = new Item(), f_42448_ = new Item();
}
