package com.eldenex.logic.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.eldenex.entity.homehero.CTADetails
import com.eldenex.entity.homehero.Carousel
import com.eldenex.entity.homehero.CarouselItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeCacheTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), EldeNexDataBase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun carouselIsCachedAndReadBackThroughItsConverter() {
        val dao = db.cacheDao()
        assertNull(dao.getCarousel())
        val item = CarouselItem(heroBannerTitle = "Weekly deals", cta = arrayListOf(CTADetails(ctaLabel = "Shop", ctaLink = "/weekly-ad")))
        dao.insertCarousel(Carousel(carouselItemsMap = mapOf("first" to item), type = "carousel"))

        val cached = dao.getCarousel()!!
        assertEquals("carousel", cached.type)
        assertEquals("Weekly deals", cached.carouselItemsMap!!["first"]!!.heroBannerTitle)
        assertEquals("/weekly-ad", cached.carouselItemsMap!!["first"]!!.cta!![0].ctaLink)

        dao.deleteCarousel()
        assertNull(dao.getCarousel())
    }

    @Test
    fun sameIdReplacesTheRow() {
        val dao = db.cacheDao()
        dao.insertCarousel(Carousel(id = 1, type = "old"))
        dao.insertCarousel(Carousel(id = 1, type = "new"))
        assertEquals("new", dao.getCarousel()!!.type)
    }
}
