/*
 * Adds a per-instance object field to client players, with a generated getter and setter for the
 * ExtendedAbstractClientPlayer interface.
 */
package su.ixneren.model.mixin;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.entity.AbstractClientPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import su.ixneren.model.client.misc.ExtendedAbstractClientPlayer;

@Mixin(AbstractClientPlayer.class)
public class MixinAbstractClientPlayer implements ExtendedAbstractClientPlayer {

    @Unique
    @Setter
    @Getter
    Object metaModel$animatable;

}
