package app.homehero.dao

import com.eldenex.entity.homehero.Carousel
import com.eldenex.entity.homehero.IconNavigation

/**
 * Room DAO of the home cache (one carousel row and one icon-navigation row); implemented by
 * [HomeHeroDaoImpl].
 */
interface HomeCacheDao {
    fun insertIconNavigation(iconNavigation: IconNavigation)
    fun deleteIconNavigation()
    fun getCarousel(): Carousel?
    fun insertCarousel(carousel: Carousel)
    fun getIconNavigation(): IconNavigation?
    fun deleteCarousel()
}
