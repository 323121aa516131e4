package com.galsavik.jioads.instreamads.vastparser

import com.galsavik.jioads.instreamads.vastparser.listener.VastListener
import com.galsavik.jioads.instreamads.vastparser.model.VastAd
import com.galsavik.jioads.instreamads.vastparser.model.VastAdDetails
import com.galsavik.jioads.instreamads.vastparser.model.VastAdEntry
import com.galsavik.jioads.instreamads.vastparser.model.VastExtension
import com.galsavik.jioads.instreamads.vastparser.model.VastMediaFile
import com.galsavik.jioads.instreamads.vastparser.model.VerificationResource
import org.w3c.dom.Element
import org.w3c.dom.Node
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.xml.sax.InputSource

/**
 * Reads the <Ad> elements of a VAST document, or of the VAST documents inside a VMAP's
 * <vmap:AdData>, into a VastAd.
 */
class VastAdParser {

    /**
     * @throws Exception when xml is not well-formed XML
     */
    fun parse(xml: String, listener: VastListener? = null): VastAd {
        listener?.onVastStarted()
        val factory = DocumentBuilderFactory.newInstance()
        factory.isNamespaceAware = true
        val document = factory.newDocumentBuilder().parse(InputSource(StringReader(xml.trim())))
        val entries = ArrayList<VastAdEntry?>()
        val ads = document.getElementsByTagNameNS("*", "Ad")
        for (i in 0 until ads.length) {
            entries.add(parseAd(ads.item(i) as Element))
        }
        val vastAd = VastAd(entries)
        listener?.onAdParsed(vastAd)
        return vastAd
    }

    private fun parseAd(ad: Element): VastAdEntry {
        val inline = child(ad, "InLine")
        val wrapper = child(ad, "Wrapper")
        val body = inline ?: wrapper
        val wrapperUrl = wrapper?.let { text(child(it, "VASTAdTagURI")) }
        return VastAdEntry(
            ad.getAttribute("id").ifEmpty { null },
            ad.getAttribute("sequence").toIntOrNull(),
            body?.let { parseDetails(it) },
            wrapperUrl
        )
    }

    private fun parseDetails(body: Element): VastAdDetails {
        val linear = descendants(body, "Linear").firstOrNull()
        val mediaFiles = ArrayList<VastMediaFile>()
        val trackingEvents = LinkedHashMap<String, MutableList<String>>()
        var clickThrough: String? = null
        val clickTracking = ArrayList<String>()
        if (linear != null) {
            for (file in descendants(linear, "MediaFile")) {
                val url = text(file) ?: continue
                mediaFiles.add(
                    VastMediaFile(
                        url,
                        file.getAttribute("type").ifEmpty { null },
                        file.getAttribute("width").toIntOrNull() ?: 0,
                        file.getAttribute("height").toIntOrNull() ?: 0,
                        file.getAttribute("bitrate").toIntOrNull() ?: 0
                    )
                )
            }
            for (tracking in descendants(linear, "Tracking")) {
                val url = text(tracking) ?: continue
                trackingEvents.getOrPut(tracking.getAttribute("event")) { ArrayList() }.add(url)
            }
            descendants(linear, "ClickThrough").firstOrNull()?.let { clickThrough = text(it) }
            descendants(linear, "ClickTracking").forEach { tracking -> text(tracking)?.let { clickTracking.add(it) } }
        }
        val verifications = descendants(body, "Verification").map { verification ->
            VerificationResource(
                verification.getAttribute("vendor").ifEmpty { null },
                descendants(verification, "JavaScriptResource").firstOrNull()?.let { text(it) },
                descendants(verification, "VerificationParameters").firstOrNull()?.let { text(it) }
            )
        }
        val extensions = descendants(body, "Extension").map { extension ->
            val items = ArrayList<String>()
            val children = extension.childNodes
            for (i in 0 until children.length) {
                val node = children.item(i)
                if (node.nodeType == Node.ELEMENT_NODE) {
                    text(node as Element)?.let { items.add(it) }
                }
            }
            VastExtension(extension.getAttribute("type").ifEmpty { null }, items)
        }
        return VastAdDetails(
            text(child(body, "AdTitle")),
            children(body, "Impression").mapNotNull { text(it) },
            children(body, "Error").mapNotNull { text(it) },
            mediaFiles,
            parseTime(linear?.let { text(child(it, "Duration")) }),
            linear?.getAttribute("skipoffset")?.let { offset ->
                if (offset.isEmpty()) -1 else if (offset.endsWith("%")) -1 else parseTime(offset)
            } ?: -1,
            clickThrough,
            clickTracking,
            trackingEvents,
            verifications,
            extensions
        )
    }

    companion object {
        /**
         * "HH:MM:SS" or "HH:MM:SS.mmm" in whole seconds; 0 when absent or malformed.
         */
        @JvmStatic
        fun parseTime(time: String?): Int {
            if (time.isNullOrBlank()) return 0
            val parts = time.trim().split(":")
            if (parts.size != 3) return 0
            return try {
                parts[0].toInt() * 3600 + parts[1].toInt() * 60 + parts[2].toDouble().toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }

        private fun child(parent: Element, name: String): Element? = children(parent, name).firstOrNull()

        private fun children(parent: Element, name: String): List<Element> {
            val result = ArrayList<Element>()
            val nodes = parent.childNodes
            for (i in 0 until nodes.length) {
                val node = nodes.item(i)
                if (node.nodeType == Node.ELEMENT_NODE && (node.localName ?: node.nodeName) == name) {
                    result.add(node as Element)
                }
            }
            return result
        }

        private fun descendants(parent: Element, name: String): List<Element> {
            val result = ArrayList<Element>()
            val nodes = parent.getElementsByTagNameNS("*", name)
            for (i in 0 until nodes.length) {
                result.add(nodes.item(i) as Element)
            }
            return result
        }

        private fun text(element: Element?): String? = element?.textContent?.trim()?.ifEmpty { null }
    }
}
