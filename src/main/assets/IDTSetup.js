// Added after included HTML: measures the content and tells the app its height in CSS pixels,
// through the "Newsbeat" interface that IncludedHtmlViewHolder adds, once loaded and on resize.
(function () {
    function resize() {
        var height = Math.max(document.body.scrollHeight, document.body.offsetHeight);
        Newsbeat.resize(height);
    }
    window.addEventListener("load", resize);
    window.addEventListener("resize", resize);
    resize();
})();
